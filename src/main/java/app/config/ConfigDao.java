/*
 * Defines batch writes of Config2 rows and an observable stream of every stored row.
 */
package app.config;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface ConfigDao {

  void insert(List<Config2> setting);

  Flow<List<Config2>> getAll();
}
