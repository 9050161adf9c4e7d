/*
 * Holds the four arguments of one productionRankingListFromApi call. For each emitted value, it
 * casts the value to JSONObject and passes it with those same arguments to the owner's
 * cacheProductionRankingListFromApi, so the write builds the key the read used. create returns a
 * new instance for each call, and a value that is not a JSONObject throws ClassCastException.
 */
package cn.dramevio.data.module.customer.datasource;

import org.json.JSONObject;

import rx.functions.Action1;

final class ProductionRankingCacheAction implements Action1 {
  private final CustomerDataStoreImpl owner;
  private final String arg1;
  private final String arg2;
  private final boolean arg3;
  private final Integer arg4;

  private ProductionRankingCacheAction(CustomerDataStoreImpl owner, String arg1, String arg2, boolean arg3, Integer arg4) {
    this.owner = owner;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.arg4 = arg4;
  }

  private static Action1 newInstance(CustomerDataStoreImpl owner, String arg1, String arg2, boolean arg3,
      Integer arg4) {
    return new ProductionRankingCacheAction(owner, arg1, arg2, arg3, arg4);
  }

  public static Action1 create(CustomerDataStoreImpl owner, String arg1, String arg2, boolean arg3, Integer arg4) {
    return new ProductionRankingCacheAction(owner, arg1, arg2, arg3, arg4);
  }

  @Override public void call(Object object) {
    owner.cacheProductionRankingListFromApi(arg1, arg2, arg3, arg4, (JSONObject) object);
  }
}
