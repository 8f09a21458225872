/*
 * Holds the attached view in mView until destroyview sets it to null, so later code must check
 * mView for null.
 */
package com.calrorio.read.base;

public class BasePresenter<T extends BaseContract.Baseview> implements BaseContract.Basepresenter<T> {
    protected T mView;

    @Override
    public void attachview(T view) {
        mView = view;
    }

    @Override
    public void destroyview() {
        if (mView != null) {
            mView = null;
        }
    }
}
