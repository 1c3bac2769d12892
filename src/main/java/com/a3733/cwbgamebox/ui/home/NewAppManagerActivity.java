package com.a3733.cwbgamebox.ui.home;

import com.a3733.gamebox.ui.manage.AppManagerActivity;

/** The app manager under its newer name: AppManagerActivity.start opens this one. */
public class NewAppManagerActivity extends AppManagerActivity {
}
