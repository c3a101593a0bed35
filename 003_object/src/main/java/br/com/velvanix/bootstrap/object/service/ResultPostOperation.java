/*
 * Outcome passed to post-operation hooks, holding either the affected object or an id.
 */
package br.com.velvanix.bootstrap.object.service;

public class ResultPostOperation<T> {

    private long id;

    private T object;

    private boolean resultOperation;

    /**
     * Object form; getId() then returns 0.
     */
    public ResultPostOperation(T object, boolean resultOperation) {
        this.object = object;
        this.resultOperation = resultOperation;
    }

    /**
     * Id form; getObject() then returns null.
     */
    public ResultPostOperation(long id, boolean resultOperation) {
        this.id = id;
        this.resultOperation = resultOperation;
    }

    public T getObject() {
        return object;
    }

    public boolean getResultOperation() {
        return resultOperation;
    }

    public long getId() {
        return id;
    }
}
