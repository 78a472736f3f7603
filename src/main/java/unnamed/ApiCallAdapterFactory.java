package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit methods return {@link ApiCall} or {@link ReportCall}. Each subscription runs a
 * fresh copy of the call synchronously on the subscribing thread: a 2xx answer gives the body (null
 * when empty) and completion, any other answer an {@link HttpException}; dispose cancels the call.
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        // Returning null tells Retrofit to ask the next factory about this return type.
        if (raw != ApiCall.class && raw != ReportCall.class) {
            return null;
        }
        // A raw ApiCall or ReportCall has no body type to convert to, so Retrofit fails when it
        // builds the method.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(raw.getSimpleName() + " return type must be parameterized as "
                    + raw.getSimpleName() + "<Foo>");
        }
        // The upper bound is used, so ApiCall<? extends Foo> converts the body as Foo.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (raw == ApiCall.class) {
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new CallApiCall<>(call);
                }
            };
        }
        return new CallAdapter<Object, ReportCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ReportCall<Object> adapt(Call<Object> call) {
                return new CallReportCall<>(call);
            }
        };
    }

    /**
     * Cancels the running call; the answer of a cancelled call is dropped.
     */
    static final class CallHandle implements Disposable, Subscription {
        final Call<?> call;
        /**
         * Volatile because dispose can come from another thread while execute runs on the
         * subscribing thread.
         */
        volatile boolean disposed;

        CallHandle(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            // The flag is set before cancel, so when cancel makes execute throw, the error goes to
            // the global handler instead of the observer.
            disposed = true;
            call.cancel();
        }

        @Override
        public void cancel() {
            dispose();
        }

        @Override
        public void request(long n) {
            // The call runs once whatever the demand.
        }
    }

    interface Sink<T> {
        void next(T value);

        void error(Throwable e);

        void complete();
    }

    static <T> void execute(CallHandle handle, Call<T> call, Sink<T> sink) {
        // Once a terminal signal has started, any later throw, for example from onNext, must not
        // produce a second terminal signal.
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            // An answer that arrives after dispose is dropped without any signal.
            if (handle.disposed) {
                return;
            }
            if (response.isSuccessful()) {
                // Set before next, so that a throw from the observer's onNext is not sent back to
                // it as onError.
                terminated = true;
                sink.next(response.body());
                // A dispose inside onNext skips completion.
                if (!handle.disposed) {
                    sink.complete();
                }
            } else {
                terminated = true;
                // Any non-2xx answer, such as 404 or 500, is sent as an HttpException, and no body
                // is delivered.
                sink.error(new HttpException(response));
            }
        } catch (Throwable t) {
            FatalErrors.throwIfFatal(t);
            if (terminated || handle.disposed) {
                RxErrorHandler.onError(t);
            } else {
                // A failure before any signal, such as an IOException from the network, ends the
                // stream as onError.
                sink.error(t);
            }
        }
    }

    static final class CallApiCall<T> extends ApiCall<T> {
        final Call<T> original;

        CallApiCall(Call<T> original) {
            this.original = original;
        }

        @Override
        protected void subscribeActual(final ResponseObserver<? super T> observer) {
            // A Retrofit Call runs only once, so each subscription executes a clone and the
            // original is never executed.
            Call<T> call = original.clone();
            CallHandle handle = new CallHandle(call);
            // onSubscribe runs before execute so the observer can dispose first; that is checked
            // right after.
            observer.onSubscribe(handle);
            if (handle.disposed) {
                return;
            }
            execute(handle, call, new Sink<T>() {
                @Override
                public void next(T value) {
                    observer.onNext(value);
                }

                @Override
                public void error(Throwable e) {
                    observer.onError(e);
                }

                @Override
                public void complete() {
                    observer.onComplete();
                }
            });
        }
    }

    static final class CallReportCall<T> extends ReportCall<T> {
        final Call<T> original;

        CallReportCall(Call<T> original) {
            this.original = original;
        }

        @Override
        protected void subscribeActual(final RxObserver<? super T> subscriber) {
            // A clone per subscription, because a Retrofit Call runs only once.
            Call<T> call = original.clone();
            CallHandle handle = new CallHandle(call);
            subscriber.onSubscribe(handle);
            if (handle.disposed) {
                return;
            }
            execute(handle, call, new Sink<T>() {
                @Override
                public void next(T value) {
                    subscriber.onNext(value);
                }

                @Override
                public void error(Throwable e) {
                    subscriber.onError(e);
                }

                @Override
                public void complete() {
                    subscriber.onComplete();
                }
            });
        }
    }
}
