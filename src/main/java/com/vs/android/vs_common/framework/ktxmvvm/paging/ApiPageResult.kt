/*
 * Pairs a list of records with the ApiPage that describes them. hasMore reads the page's more
 * flag.
 */
package com.vs.android.vs_common.framework.ktxmvvm.paging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ApiPageResult<T>(open var page: ApiPage = ApiPage.default(), open var records: List<T>) {


    fun hasMore(): Boolean {
        return page.more
    }
}
