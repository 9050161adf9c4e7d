/*
 * Stateless shared Func1 that casts its input to JSONObject and passes it to
 * UseDataRepository.toRankingParams, turning a ranking parameter reply into RankingParams.
 */
package cn.dramevio.data.module.customer;

import org.json.JSONObject;

import rx.functions.Func1;

final class RankingParamsFunc implements Func1 {
    private static final RankingParamsFunc instance = new RankingParamsFunc();

    private RankingParamsFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return UseDataRepository.toRankingParams((JSONObject) obj);
    }
}
