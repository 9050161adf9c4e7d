package cn.dramevio.boss.injections;

import cn.dramevio.boss.utils.AnalyzeUtils;
import cn.dramevio.boss.utils.AnalyzeUtilsImpl;
import cn.dramevio.boss.utils.UpdateUtils;
import cn.dramevio.boss.utils.UpdateUtilsImpl;
import cn.dramevio.domain.repository.DataConfig;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ForReleaseModule {
    @Provides
    @Singleton
    public DataConfig provideDataConfig() {
        // The graph holds one config, so baseUrl stays the same for every consumer. The
        // "boss.baseUrl" system property, read here, points it at another server.
        final String baseUrl = System.getProperty("boss.baseUrl", "https://mobile-api.example/");
        return new DataConfig() {
            @Override
            public String baseUrl() {
                return baseUrl;
            }
        };
    }

    @Provides
    @Singleton
    AnalyzeUtils provideAnalyzeUtils() {
        return new AnalyzeUtilsImpl();
    }

    @Provides
    @Singleton
    UpdateUtils provideUpdateUtils() {
        return new UpdateUtilsImpl();
    }
}
