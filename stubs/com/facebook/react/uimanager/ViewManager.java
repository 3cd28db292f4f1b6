// Stand-in for React Native's com.facebook.react.uimanager.ViewManager: makes a native view for JS. The
// app adds none.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C extends ReactShadowNode> {
}
