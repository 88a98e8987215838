/*
 * Tracks activities on a static stack, with the most recently added one on top.
 */
package com.raldenex.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Process-wide singleton over a static stack; addActivity must run once before the other methods,
 * since only it creates activities.
 */
public class ActivityStack {
	private static ActivityStack instance;
	private static Stack<Activity> activities;

	private ActivityStack() {
		
	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		
		return instance;
	}
	
	/**
	 * Null is ignored. Otherwise the activity is finished and its first matching entry is removed.
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			activities.remove(activity);
		}
	}
	
	public Activity getCurrentActivity() {
		return (activities.empty()) ? null : activities.lastElement();
	}
	
	public void addActivity(Activity activity) {
		if (activities == null) {
			activities = new Stack<Activity>();
		}
		
		activities.add(activity);
	}
	
	/**
	 * Removes the entry without calling finish.
	 */
	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
	
	/**
	 * Each pass finishes and removes the top entry, so three entries take three passes, and an
	 * activity added twice is finished twice.
	 */
	public void exitApp() {
		Activity activity = getCurrentActivity();
		while (activity != null) {
			finishActivity(activity);
			activity = getCurrentActivity();
		}
	}
	
	/**
	 * Returns the live stack field itself, so changes made through it change this tracker.
	 */
	public Stack<Activity> getActivityStack() {
		return activities;
	}
}
