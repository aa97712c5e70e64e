package com.daltezo.ahead.mvp.view.fragment;
