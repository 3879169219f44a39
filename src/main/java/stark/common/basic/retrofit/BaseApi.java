/*
 * Base for request classes: it builds the service object lazily on first use and offers one shared
 * way to run an RxJava request. handleObservable subscribes on an io thread, delivers on the main
 * thread, and reports each value and any error to a callback. When given a lifecycle owner, it
 * attaches an observer that disposes the subscription on destroy, and it detaches that observer
 * again when the stream ends.
 */
package stark.common.basic.retrofit;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the Retrofit APIs: holds the service object, created once by {@link #createApiService()},
 * and runs the service's requests.
 */
public abstract class BaseApi {

    /**
     * Created at most once by getApiService; being private, it is reached only through that
     * getter.
     */
    private Object mApiService;

    /**
     * Creates the Retrofit service object of this API.
     */
    public abstract Object createApiService();

    /**
     * Synchronized so that two threads calling it first get the same service object; if
     * createApiService returns null, it is called again on the next call.
     */
    public synchronized Object getApiService() {
        if (mApiService == null) {
            mApiService = createApiService();
        }
        return mApiService;
    }

    /**
     * Result of one request: success with the response, or failure with the error's message and
     * null data.
     */
    public interface IObserverCallback<T> {

        void onResult(boolean success, String msg, T data);
    }

    /**
     * Runs the request on an io thread and hands its result to the callback on the main thread.
     * With an owner, the request is cancelled when the owner is destroyed and the callback is not
     * called any more.
     */
    public static <T> void handleObservable(LifecycleOwner owner, Observable<T> observable,
                                            IObserverCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    private Disposable mDisposable;
                    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
                        if (event == Lifecycle.Event.ON_DESTROY && mDisposable != null) {
                            mDisposable.dispose();
                        }
                    };

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs on the thread that calls handleObservable, before any
                        // result arrives, so the destroy observer is in place before the first
                        // delivery.
                        mDisposable = d;
                        if (owner != null) {
                            owner.getLifecycle().addObserver(mLifecycleObserver);
                        }
                    }

                    @Override
                    public void onNext(@NonNull T t) {
                        if (callback != null) {
                            // Called for every value the observable emits, not only once, and msg
                            // is always "success" here.
                            callback.onResult(true, "success", t);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        removeObserver();
                        if (callback != null) {
                            // msg is the throwable's message, which may be null.
                            callback.onResult(false, e.getMessage(), null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        removeObserver();
                    }

                    private void removeObserver() {
                        if (owner != null) {
                            owner.getLifecycle().removeObserver(mLifecycleObserver);
                        }
                    }
                });
    }
}
