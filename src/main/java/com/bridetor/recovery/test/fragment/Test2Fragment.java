package com.bridetor.recovery.test.fragment;

/**
 * Second test page; it behaves like the first.
 */
public class Test2Fragment extends Test1Fragment {

    public static Test2Fragment newInstance(String param1, String param2) {
        return withArguments(new Test2Fragment(), param1, param2);
    }
}
