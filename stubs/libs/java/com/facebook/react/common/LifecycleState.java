// Stand-in for React Native's LifecycleState: the host lifecycle state a manager starts in.
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
