package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.ViewModel

/** The shop settings' view model, which the product list takes when it sorts or filters. */
class SettingViewModel : ViewModel()
