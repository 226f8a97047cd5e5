/*
 * Declares an empty package-private class with no members.
 */
package com.velvemex.app234724.Mvvm.utils;

class wacApp_ComponentTreeDeps {
}
