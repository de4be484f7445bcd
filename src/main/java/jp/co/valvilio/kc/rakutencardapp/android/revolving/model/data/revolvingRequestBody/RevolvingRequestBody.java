package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody;

import d9.c_2;

import collections.l_2;

public final class RevolvingRequestBody {

    @c_2("searchType")
    private final String searchType;

    public RevolvingRequestBody(String searchType) {
        l_2.f(searchType, "searchType");
        this.searchType = searchType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RevolvingRequestBody)) return false;

        RevolvingRequestBody that = (RevolvingRequestBody) o;

        return l_2.a(searchType, that.searchType);
    }

    @Override
    public int hashCode() {
        // searchType is dereferenced without a null check. A null value throws
        // NullPointerException here instead of hashing to 0.
        return searchType.hashCode();
    }

    @Override
    public String toString() {
        return "RevolvingRequestBody(searchType=" + searchType + ')';
    }
}
