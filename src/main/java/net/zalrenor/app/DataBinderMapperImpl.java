/*
 * Supplies the data binding framework with one dependent mapper, the library's base adapters
 * mapper, returned in a new single-element list on each call.
 */
package net.zalrenor.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    static {
        new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> ret = new ArrayList<>(1);
        ret.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return ret;
    }
}
