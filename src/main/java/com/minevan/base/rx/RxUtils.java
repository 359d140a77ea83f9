/*
 * Reusable RxJava 2 pieces: a transformer that subscribes a Single on the io scheduler and
 * delivers its result on the Android main thread, and a countdown Observable built on interval.
 * Apply the transformer with compose; the countdown starts ticking only when subscribed.
 */
package com.minevan.base.rx;

import com.gardabex.hobby.http.bean.BaseBean;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 常用变换
 */
public class RxUtils {

    /**
     * 网络请求默认线程：io 线程请求，主线程回调
     */
    public static <T> SingleTransformer<BaseBean<T>, BaseBean<T>> defaultSchedulers_single() {
        return new SingleTransformer<BaseBean<T>, BaseBean<T>>() {
            @Override
            public SingleSource<BaseBean<T>> apply(Single<BaseBean<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 倒计时：立即发出 time，之后每秒减一，发出 0 后结束；在主线程回调
     */
    public static Observable<Integer> countDown(int time) {
        // Negative input is clamped, so countDown(-5) emits a single 0.
        final int countTime = time < 0 ? 0 : time;
        // interval emits 0, 1, 2… and take keeps countTime + 1 of them; the map subtracts each
        // from countTime, so countDown(3) emits 3, 2, 1, 0 one second apart and then completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countTime + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) throws Exception {
                        return countTime - increaseTime.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
