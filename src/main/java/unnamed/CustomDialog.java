/*
 * Builds a confirm/cancel dialog from an inflated layout. The Builder constructor inflates the
 * view and looks up the message text and both buttons, the setters fill them in, and create wires
 * the click handlers and window styling before returning the dialog. Each button click dismisses
 * the dialog first and then calls the matching listener if one was set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bun.miitmdid.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public static class Builder {
        public final CustomDialog dialog;
        public final View contentView;
        public final TextView messageView;
        public final Button confirmButton;
        public final Button cancelButton;
        public View.OnClickListener confirmListener;
        public View.OnClickListener cancelListener;
        public Builder(Context context) {
            dialog = new CustomDialog(context, R.style.Theme_AppCompat_Dialog);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The view is inflated with a null parent and not attached, so it only joins the
            // dialog through the explicit content-view calls.
            contentView = inflater.inflate(R.layout.layout_post_title_dialog, null, false);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            messageView = contentView.findViewById(R.id.txt_message);
            confirmButton = contentView.findViewById(R.id.button_ok);
            cancelButton = contentView.findViewById(R.id.button_cancel);
        }

        /**
         * The listener runs with the dialog already dismissed; with a null listener the click just
         * closes the dialog.
         */
        private void onConfirmClick(View view) {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(view);
            }
        }

        private void onCancelClick(View view) {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        }
        public Builder setMessage(@NonNull String message) {
            messageView.setText(message);
            return this;
        }
        public Builder setCancelButton(@NonNull String text, View.OnClickListener listener) {
            cancelButton.setText(text);
            this.cancelListener = listener;
            return this;
        }
        public CustomDialog create() {
            // Handlers are bound here, but the stored listener fields are read at click time, so a
            // listener set after create still takes effect.
            confirmButton.setOnClickListener(this::onConfirmClick);
            cancelButton.setOnClickListener(this::onCancelClick);

            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_solid_5b85ea_radius_25);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.setContentView(contentView);
            // The back button can close the dialog but a touch outside cannot; closing it by back
            // press calls neither listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
