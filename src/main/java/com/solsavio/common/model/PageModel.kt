/*
 * Generic paging holder carrying counts, a next-page flag and two item lists.
 */
package com.solsavio.common.model

class PageModel<T>(
    var total: Int = 0,
    var count: Int = 0,
    var hasNextPage: Boolean = false,
    var list: List<T> = mutableListOf(),
    var data: List<T> = mutableListOf()
)
