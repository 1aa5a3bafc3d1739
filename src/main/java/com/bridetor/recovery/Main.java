/*
 * Standalone entry point that builds a BigDecimal from a literal and prints it.
 */
package com.bridetor.recovery;

import java.math.BigDecimal;

/**
 * 测试代码
 */
public class Main {


    public static void main(String[] s) {


        BigDecimal TWO = new BigDecimal("");

        System.out.print(TWO.toString());
    }


}
