// Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan.autosize.internal): marks a screen as not density-adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
