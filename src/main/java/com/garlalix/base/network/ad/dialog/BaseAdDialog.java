package com.garlalix.base.network.ad.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs; each sets up its own window and content.
 */
public class BaseAdDialog extends DialogFragment {
}
