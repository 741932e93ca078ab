/*
 * Exposes tab visibility as LiveData that observers watch and any thread may update.
 */
package com.braredex.norbeza.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class AppViewModel extends AndroidViewModel {
    /**
     * Has no value until the first update, so observers receive nothing before then.
     */
    private final MutableLiveData<Boolean> isTabVisible = new MutableLiveData<>();

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    public void updateTabVisibility(boolean shouldShow) {
        // postValue hands the value to the main thread; if several posts arrive before it runs,
        // only the last one reaches observers.
        isTabVisible.postValue(shouldShow);
    }

    public LiveData<Boolean> getTabVisibility() {
        // Returned as read-only LiveData, so only this view model can change the value.
        return isTabVisible;
    }
}
