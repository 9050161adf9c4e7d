/*
 * Gives the restartable in SubordinatePresenter the observable of its subordinate use case; the
 * presenter sets no params on that use case.
 */
package cn.dramevio.boss.module.presenter;

import cn.dramevio.domain.module.user.bean.Subordinate;

import java.util.List;

import rx.Observable;
import rx.functions.Func0;

class SubordinateListSource implements Func0<Observable<List<Subordinate>>> {
    final SubordinatePresenter presenter;

    SubordinateListSource(SubordinatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public Observable<List<Subordinate>> call() {
        return presenter.useCase.getObservale();
    }
}
