package net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Reads a Retrofit reply envelope: code 10000 reaches onSuccess with data, any other code
 * onFail(code, message); a failed request reaches onFail with the HTTP status (or -1 without one).
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private static final int SUCCESS = 10000;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == SUCCESS) {
            onSuccess(response.getData());
        } else {
            onFail(response.getCode(), response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            onFail(((HttpException) e).code(), "服务器错误(" + ((HttpException) e).code() + ")");
        } else {
            onFail(-1, "网络连接失败，请检查网络");
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String msg);
}
