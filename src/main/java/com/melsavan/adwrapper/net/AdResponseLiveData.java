/*
 * LiveData of AdResponse values whose postValue and setValue are widened to public and made final,
 * each only delegating to LiveData.
 */
package com.melsavan.adwrapper.net;

import androidx.lifecycle.LiveData;

import response.AdResponse;

public final class AdResponseLiveData<T> extends LiveData <AdResponse<T>> {
    @Override
    public final void postValue(AdResponse<T> value) {
        super.postValue(value);
    }

    @Override
    public final void setValue(AdResponse<T> value) {
        super.setValue(value);
    }
}
