package brilalor.model;

import brilalor.model.module.AppGrpdefAMImpl;

import java.util.Map;

import org.junit.Before;

/**
 * Starts each test as the example starts: the request with the page flow values, the module
 * created through Configuration, and the rows loaded and committed.
 */
public abstract class AppGrpdefTestBase {
    protected Map<String, Object> pageFlow;
    protected AppGrpdefAMImpl module;

    @Before
    public void start() {
        pageFlow = AppGrpdefExample.pageFlow();
        module = AppGrpdefExample.start(pageFlow);
        AppGrpdefExample.load(module);
    }
}
