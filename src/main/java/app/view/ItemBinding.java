package app.view;

import androidx.viewbinding.ViewBinding;

/** The view-binding type that the app's binding classes implement: ViewBinding under its short name. */
public interface ItemBinding extends ViewBinding {
}
