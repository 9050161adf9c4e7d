/*
 * A stateless shared predicate for first() in every cached chain of CustomerDataStoreImpl; it is
 * true only when the emitted JSONObject is non-null.
 */
package cn.dramevio.data.module.customer.datasource;

import org.json.JSONObject;

import rx.functions.Func1;

final class ProductionRankingNonNullFilter implements Func1 {
  private static final ProductionRankingNonNullFilter instance = new ProductionRankingNonNullFilter();

  private ProductionRankingNonNullFilter() {
  }

  public static Func1 create() {
    return instance;
  }

  @Override public Object call(Object object) {
    return CustomerDataStoreImpl.isNotNull((JSONObject) object);
  }
}
