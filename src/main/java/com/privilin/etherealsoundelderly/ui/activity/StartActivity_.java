/*
 * Empty subclass that inherits all the launch routing of StartActivity.
 */
package com.privilin.etherealsoundelderly.ui.activity;

public class StartActivity_ extends StartActivity {}
