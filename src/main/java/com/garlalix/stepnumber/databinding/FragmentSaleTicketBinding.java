/*
 * Abstract binding type whose constructor takes the binding component, the root, a field count and
 * six typed views of a search-and-list screen, and passes only the first three values to
 * ViewDataBinding.
 */
package com.garlalix.stepnumber.databinding;

import android.view.View;

public abstract class FragmentSaleTicketBinding extends androidx.databinding.ViewDataBinding {
  public FragmentSaleTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText saleTicketSearchView, android.widget.ImageView searchBarBackButton
      , android.widget.ImageView searchBarBackImage, android.widget.RelativeLayout topBar
      , android.widget.RelativeLayout topSearchBar, androidx.recyclerview.widget.RecyclerView lvSaleTickets
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
