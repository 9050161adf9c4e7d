/*
 * Declares the singleton component that builds objects from ApplicationModule and
 * ForReleaseModule. Initializer.init is the entry point: it supplies the ApplicationModule, which
 * needs the application. The accessor methods then expose the shared DataConfig, repository and
 * executors to code that is not injected.
 */
package cn.dramevio.boss.injections;

import cn.dramevio.boss.AndroidApplication;
import cn.dramevio.domain.executor.PostExecutionThread;
import cn.dramevio.domain.executor.ThreadExecutor;
import cn.dramevio.domain.repository.DataConfig;
import cn.dramevio.domain.repository.DataRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's dependency graph: one shared instance of each binding.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ForReleaseModule.class})
public interface Graph {
    // Fills the application's @Inject members from this graph.
    void inject(AndroidApplication application);

    DataConfig dataConfig();

    DataRepository dataRepository();

    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    final class Initializer {
        private Initializer() {
        }

        public static Graph init(AndroidApplication application) {
            return DaggerGraph.builder()
                    .applicationModule(new ApplicationModule(application))
                    .build();
        }
    }
}
