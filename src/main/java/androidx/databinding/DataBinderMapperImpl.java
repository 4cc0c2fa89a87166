package androidx.databinding;

/**
 * Stands in for the class the data binding compiler generates in the app: DataBindingUtil loads
 * it by this name and asks it for every layout's binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melnobex.qifo.DataBinderMapperImpl());
  }
}
