/*
 * Holds response states in a LiveData whose setters are made public, so code outside the class can
 * publish results. setValue and setResponse must run on the main thread; postValue may be called
 * from any thread.
 */
package com.ralberex.calendar.http;

import androidx.lifecycle.LiveData;

import state.ResponseState;

public final class ResponseLiveData<T> extends LiveData<ResponseState<? extends BaseResponse<? extends T>>> {
    @Override
    public final void postValue(ResponseState<? extends BaseResponse<? extends T>> value) {
        super.postValue(value);
    }

    @Override
    public final void setValue(ResponseState<? extends BaseResponse<? extends T>> value) {
        super.setValue(value);
    }

    public final void setResponse(ResponseState<? extends BaseResponse<? extends T>> response) {
        super.setValue(response);
    }
}
