package com.velvemex.app234724.Mvvm.adapter.Sidemenu

/** The second level of a menu row (CustomerMenuIncludeListAdapter keeps a field of it); nothing builds it. */
class CustomerMenuSecondListAdapter
