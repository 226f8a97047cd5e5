package com.example.mvvmsamplebypraroop.di

import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.services.PortalAmsServices

import dagger.Component

@Component(modules = [ApiModule::class]) //It is an interface with description of the dependency on one side and the actual class to populate the dependency
interface ApiComponent {

    fun inject(service : AmsServices)

    /**
     * Dagger ignores method names; only the parameter type selects which class gets injected.
     */
    fun injects(service : PortalAmsServices)
}
