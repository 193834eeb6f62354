/*
 * Implements the dialog_pay_way binding: it maps the inflated views into an array, wires them to
 * the typed fields and applies the three variables to the views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views that depend on the changed variables. invalidateAll sets a
 * separate bit that every update branch tests, which forces a full refresh; the constructor calls
 * it once so the first pass applies all values.
 */
package com.norteria.mod_vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norteria.mod_vip.R;

import binding.DataBindingIds;

import app.vip.VipPriceBean;

public class DialogPayWayBindingImpl extends DialogPayWayBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns array slots 5 to 9 to views that carry ids but no expressions. Slots 0 to 4 go to the
   * views with expressions, which mapBindings finds through their layout tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.ll_wechat_pay, 6);
    sViewsWithIds.put(R.id.cb_wechat_pay, 7);
    sViewsWithIds.put(R.id.ll_alipay, 8);
    sViewsWithIds.put(R.id.cb_alipay, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.ImageView mboundView1;

  public DialogPayWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of ten slots: the highest index used below, 9, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public DialogPayWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The zero tells the base class that no observable fields are tracked, which is also why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (com.miririo.mod_base.widgets.FontTextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvItemTitle.setTag(null);
    this.tvItemMoney.setTag(null);
    this.tvPayConfirm.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are discarded; 0x8 alone is enough because
        // every mask in executeBindings includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the invalidate bit, means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, so callers can tell that the variable does not belong to this
    // layout. A value of the wrong type throws ClassCastException from the cast.
    if (DataBindingIds.onCloseListener == variableId) {
      setOnCloseListener((android.view.View.OnClickListener) variable);
    }
    else if (DataBindingIds.onPayClick == variableId) {
      setOnPayClick((android.view.View.OnClickListener) variable);
    }
    else if (DataBindingIds.payWay == variableId) {
      setPayWay((VipPriceBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnCloseListener(@Nullable android.view.View.OnClickListener OnClose) {
    this.mOnClose = OnClose;
    synchronized(this) {
      // Setting only bit 0x1 limits the next pass to the close button's listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(DataBindingIds.onCloseListener);
    super.requestRebind();
  }
  @Override
  public void setOnPayClick(@Nullable android.view.View.OnClickListener OnPayClick) {
    this.mOnPayClick = OnPayClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(DataBindingIds.onPayClick);
    super.requestRebind();
  }
  @Override
  public void setPayWay(@Nullable VipPriceBean PayWay) {
    this.mPayWay = PayWay;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.payWay);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // new bits and gets another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClose = mOnClose;
    android.view.View.OnClickListener onPayClick = mOnPayClick;
    VipPriceBean payWay = mPayWay;
    java.lang.String payWayTitle = null;
    java.lang.String payWayMoney = null;
    // 0xc combines the payWay bit 0x4 with the invalidate bit 0x8.
    long dirtyFlagsAndConst = dirtyFlags & 0xcL;

    if (dirtyFlagsAndConst != 0) {



        // With a null payWay both strings stay null, and null is passed to the text views.
        if (payWay != null) {
            // read payWay.title
            payWayTitle = payWay.getTitle();
            // read payWay.money
            payWayMoney = payWay.getMoney();
        }
    }

    // For example, after only setPayWay, dirtyFlags is 0x4. Then 0x4 & 0x9 and 0x4 & 0xa are both
    // 0, leaving both listeners untouched, while 0x4 & 0xc is 4, so the two texts are updated.
    if ((dirtyFlags & 0x9L) != 0) {
      this.mboundView1.setOnClickListener(onClose);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, payWayTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMoney, payWayMoney);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.tvPayConfirm.setOnClickListener(onPayClick);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClose
      flag 1 (0x2L): onPayClick
      flag 2 (0x4L): payWay
      flag 3 (0x8L): set by invalidateAll
    flag mapping end*/
}
