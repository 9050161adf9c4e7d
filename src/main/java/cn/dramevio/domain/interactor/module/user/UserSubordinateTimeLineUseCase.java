/*
 * Fetches a paged timeline of subordinate activity for a user. Six filter values are stored by
 * setParams: page number, page size, module, and begin and end times. buildUseCaseObservable later
 * passes them unchanged to the repository's getSubordinateTimeLine, so setParams must run first.
 */
package cn.dramevio.domain.interactor.module.user;

import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.interactor.UseCase;
import cn.dramevio.domain.repository.DataRepository;

import rx.Observable;

public class UserSubordinateTimeLineUseCase extends UseCase {

    private DataRepository userRepository;

    private String user_id;
    private int curPage;
    private int pageSize;
    private String module;
    /**
     * Both time bounds are plain strings that are passed on without parsing, so their format is
     * whatever the repository expects.
     */
    private String begin_time;
    private String end_time;

    public UserSubordinateTimeLineUseCase(DataRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // curPage and pageSize stay 0 until setParams sets them.
        return userRepository.getSubordinateTimeLine(user_id,curPage,pageSize,module,begin_time,end_time);
    }

    public void setParams(String user_id, int curPage, int pageSize, String module, String begin_time, String end_time) {
        this.user_id = user_id;
        this.curPage = curPage;
        this.pageSize = pageSize;
        this.module = module;
        this.begin_time = begin_time;
        this.end_time = end_time;
    }
}
