/*
 * Contract exposing a single value, the base URL string.
 */
package cn.dramevio.domain.repository;

public interface DataConfig {

    String baseUrl();
}
