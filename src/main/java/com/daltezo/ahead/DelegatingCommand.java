package com.daltezo.ahead;

public class DelegatingCommand implements Command {

    public final Command delegate;

    public DelegatingCommand(final String name, final ExecutionContext context, final Command command) {
        delegate = command;
    }

    @Override
    public void execute() {
        delegate.execute();
    }
}
