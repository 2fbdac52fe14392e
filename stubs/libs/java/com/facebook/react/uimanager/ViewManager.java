// Stand-in for React Native's ViewManager: base type of native view managers (none exist here).
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
