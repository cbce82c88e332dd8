/*
 * Contract without members, so any class may implement it as is.
 */
package com.welrinor.welrinor2018.view;

public interface IModifysexView {
}
