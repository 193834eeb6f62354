/*
 * Declares the typed views and bindable variables of the dialog_pay_way layout for Android data
 * binding, leaving the variable setters abstract for the implementation subclass. The static
 * inflate and bind methods hand the layout id to ViewDataBinding, which creates the concrete
 * binding. The overloads without a component argument fill in DataBindingUtil's default component.
 * The three m-prefixed fields hold the current variable values, and the getters simply return
 * them.
 */
package com.norteria.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miririo.mod_base.widgets.FontTextView;
import com.norteria.mod_vip.R;

import app.vip.VipPriceBean;

public abstract class DialogPayWayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbAlipay;

  @NonNull
  public final ImageView cbWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemMoney;

  @NonNull
  public final FontTextView tvPayConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by setOnCloseListener, so the setter's name and this field's name differ. Assigning
   * any of these public fields directly bypasses the setters and so requests no rebind.
   */
  @Bindable
  public View.OnClickListener mOnClose;

  @Bindable
  public View.OnClickListener mOnPayClick;

  @Bindable
  public VipPriceBean mPayWay;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the implementation
   * passes zero.
   */
  public DialogPayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbAlipay, ImageView cbWechatPay, LinearLayout llAlipay, LinearLayout llWechatPay,
      TextView tvItemTitle, TextView tvItemMoney, FontTextView tvPayConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
    this.tvItemTitle = tvItemTitle;
    this.tvItemMoney = tvItemMoney;
    this.tvPayConfirm = tvPayConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * DialogPayWayBindingImpl implements each of these setters by storing the value, marking it
   * dirty and requesting a rebind.
   */
  public abstract void setOnCloseListener(@Nullable View.OnClickListener OnClose);

  @Nullable
  public View.OnClickListener getOnClose() {
    return mOnClose;
  }

  public abstract void setOnPayClick(@Nullable View.OnClickListener OnPayClick);

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  public abstract void setPayWay(@Nullable VipPriceBean PayWay);

  @Nullable
  public VipPriceBean getPayWay() {
    return mPayWay;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component that DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_pay_way and returns the binding that data binding
    // creates for it, typed as this class.
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, null, false, component);
  }

  @Deprecated
  public static DialogPayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from dialog_pay_way.
    return (DialogPayWayBinding)bind(component, view, R.layout.dialog_pay_way);
  }
}
