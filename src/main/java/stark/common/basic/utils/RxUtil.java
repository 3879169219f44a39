/*
 * Wraps RxJava Observable.create so that a caller supplies both halves of a job in one Callback:
 * the background half and the main-thread half. create subscribes at once and can tie the
 * subscription to a lifecycle.
 */
package stark.common.basic.utils;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a piece of work off the main thread and hands what it emits back to the main thread.
 */
public class RxUtil {

    private static final String TAG = "RxUtil";

    /**
     * A job in two halves: {@link #doBackground} runs on an io thread and emits its results,
     * {@link #accept} gets each result on the main thread.
     */
    public interface Callback<T> {

        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> void create(Callback<T> callback) {
        create(null, callback);
    }

    /**
     * Starts the callback's work. With an owner, the work is cancelled when the owner is destroyed
     * and accept is not called any more. An error in the work is logged.
     */
    public static <T> void create(LifecycleOwner owner, Callback<T> callback) {
        // doBackground gets the emitter directly, so it calls onNext for each result and ends the
        // stream itself with onComplete or onError.
        Disposable disposable = Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, throwable -> Log.e(TAG, "background work failed", throwable));
        if (owner != null) {
            // The observer stays registered after the work finishes, and disposing at that point
            // has no effect.
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            });
        }
    }
}
