package com.melnobex.qifo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melnobex.qifo.R;

/**
 * Binding for activity_script_tag_create: the tag editor; ll_tags holds one row per tag. Written
 * by hand in the form the data-binding compiler generates: one final field per view with an id,
 * set once in the constructor.
 */
public abstract class ActivityScriptTagCreateBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final LinearLayout llTags;

  public ActivityScriptTagCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvSave,
      EditText etTag,
      TextView tvAdd,
      LinearLayout llTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.etTag = etTag;
    this.tvAdd = tvAdd;
    this.llTags = llTags;
  }

  @NonNull
  public static ActivityScriptTagCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil. With no parent, the caller installs getRoot() itself (setContentView).
    return ViewDataBinding.<ActivityScriptTagCreateBinding>inflateInternal(inflater, R.layout.activity_script_tag_create, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptTagCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // From onCreateView pass the container with attachToRoot false, because the fragment manager
    // adds the view itself.
    return ViewDataBinding.<ActivityScriptTagCreateBinding>inflateInternal(inflater, R.layout.activity_script_tag_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScriptTagCreateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_script_tag_create (tag "layout/activity_script_tag_create_0").
    return (ActivityScriptTagCreateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_script_tag_create);
  }
}
