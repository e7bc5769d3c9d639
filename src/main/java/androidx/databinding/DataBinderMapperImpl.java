/*
 * The constructor registers the app package's own mapper with the merged mapper, so binding
 * lookups are answered through it.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app's own mapper, which brings in those of the
 * libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new in.braneren.trainmanandroidapp.DataBinderMapperImpl());
  }
}
