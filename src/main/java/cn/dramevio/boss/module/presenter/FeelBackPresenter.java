/*
 * Submits feedback content with contact details and reports success or failure to the view once
 * per submission. post clears isDeal, sets the use case parameters and starts REQUEST_DATA;
 * Handler and ErrorHandler call the view only while isDeal is false and then set it back to true.
 * onCreate must run before post, since it creates the use case and registers the handlers.
 */
package cn.dramevio.boss.module.presenter;

import android.os.Bundle;

import cn.dramevio.boss.common.BasePresenter;
import cn.dramevio.boss.module.views.FeelBackView;
import cn.dramevio.domain.module.user.interactor.FeelBackUseCase;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;

public class FeelBackPresenter extends BasePresenter<FeelBackView> {
    private static final int REQUEST_DATA = 80;
    FeelBackUseCase useCase;
    /**
     * True means no submission is waiting for a report; it starts true and is not saved, so a
     * result delivered without a prior post is ignored.
     */
    boolean isDeal = true;

    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        useCase = new FeelBackUseCase(userRepository, threadExecutor, postExecutionThread);
        restartableLatestCache(REQUEST_DATA, new Source(this), new Handler(this), new ErrorHandler(this));
    }

    public void post(String content, String contact) {
        // Cleared before start so that whichever handler receives this submission's outcome
        // reports it.
        isDeal = false;
        useCase.setParams(content, contact);
        start(REQUEST_DATA);
    }

    static class Source implements Func0<Observable<String>> {
        final FeelBackPresenter presenter;

        Source(FeelBackPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public Observable<String> call() {
            return presenter.useCase.getObservale();
        }
    }

    static class Handler implements Action2<FeelBackView, String> {
        final FeelBackPresenter presenter;

        Handler(FeelBackPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(FeelBackView feelBackView, String obj) {
            if (!presenter.isDeal) {
                feelBackView.success();
                // Setting it back to true means a later delivery of the same result does not call
                // success again.
                presenter.isDeal = !presenter.isDeal;
            }
        }
    }

    static class ErrorHandler implements Action2<FeelBackView, Throwable> {
        final FeelBackPresenter presenter;

        ErrorHandler(FeelBackPresenter presenter) {
            this.presenter = presenter;
        }

        @Override public void call(FeelBackView feelBackView, Throwable throwable) {
            if (!presenter.isDeal) {
                feelBackView.setError(throwable);
                // Likewise only the first error after a post reaches the view.
                presenter.isDeal = !presenter.isDeal;
            }
        }
    }
}
