/*
 * Runs one step of a YAML emitter per call to emit, picking the step from the integer code fixed
 * at construction; it checks the event held in the emitter's e field and writes indicators such as
 * ':', '?', ',', '}', ']' and '...' through p. Handlers chain through the emitter's stack b:
 * several steps push a handler onto b before calling Emitter.b, and closing a flow mapping or
 * sequence pops the top of b into c. Codes 7 to 12 handle flow mappings and sequences, 0 and 1
 * write ':' before a node, 2 and 3 finish a document, and 4 to 6 run node or document states
 * directly. Code 13 rejects every event, and codes outside 0 to 13 check for a stream start.
 */
package com;

import java.io.IOException;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.emitter.Emitter;
import org.yaml.snakeyaml.emitter.EmitterException;
import org.yaml.snakeyaml.events.CommentEvent;
import org.yaml.snakeyaml.events.DocumentEndEvent;
import org.yaml.snakeyaml.events.Event;
import org.yaml.snakeyaml.events.MappingEndEvent;
import org.yaml.snakeyaml.events.ScalarEvent;
import org.yaml.snakeyaml.events.SequenceEndEvent;
import org.yaml.snakeyaml.events.StreamStartEvent;

public final class EmitterStateHandler implements EmitterState {
    // Selects which emitter state this handler runs
    public final int state;

    /**
     * Every handler reads and rewrites this shared emitter's fields and keeps no other state of
     * its own.
     */
    public final Emitter emitter;

    public EmitterStateHandler(final Emitter emitter, final int state) {
        this.state = state;
        this.emitter = emitter;
    }

    @Override
    public final void emit() throws IOException {
        // Codes outside 0 to 13 run the stream-start check; code 3 has an empty case and drops out
        // of the switch into the document-finishing code at the bottom.
        switch (this.state) {
            default: {
                // Only a StreamStartEvent is accepted here, and it installs code 6, which then
                // runs DocumentEmitterState with true; any other event throws.
                if (!(this.emitter.e instanceof StreamStartEvent)) {
                    throw new EmitterException("expected StreamStartEvent, but got " + this.emitter.e);
                }
                this.emitter.c = new EmitterStateHandler(this.emitter, 6);
                return;
            }
            case 0: {
                this.emitter.p(":", false, false, false);
                this.emitter.e = this.emitter.G.collectEventsAndPoll(this.emitter.e);
                Event event = this.emitter.e;
                boolean blockScalar = false;
                if (event.is(Event.ID.Scalar)) {
                    DumperOptions.ScalarStyle scalarStyle = ((ScalarEvent) event).getScalarStyle();
                    blockScalar = scalarStyle == DumperOptions.ScalarStyle.FOLDED
                            || scalarStyle == DumperOptions.ScalarStyle.LITERAL;
                }
                // Folded and literal scalars skip this step
                if (!blockScalar && this.emitter.q()) {
                    // Reached only when q() returned true; because of the short-circuit, q() is
                    // not called at all for folded or literal scalars. The branch then calls o()
                    // and restores g from the Integer stack f.
                    this.emitter.i(true, false);
                    this.emitter.o();
                    this.emitter.g = (Integer)this.emitter.f.pop();
                }
                this.emitter.e = this.emitter.F.collectEventsAndPoll(this.emitter.e);
                // The same write-and-restore runs a second time only when F still holds entries
                // after polling, with Emitter.a called between i and o.
                if (!this.emitter.F.isEmpty()) {
                    this.emitter.i(true, false);
                    Emitter.a(this.emitter);
                    this.emitter.o();
                    this.emitter.g = (Integer)this.emitter.f.pop();
                }
                // The push comes before Emitter.b, so the pushed state is already on b when a
                // later close, as in codes 7, 8, 9 and 12, pops b into c.
                this.emitter.b.push(new NodeEmitterState(this.emitter, false, 0));
                Emitter.b(this.emitter, false, true, false);
                // Unlike code 1, this collectEvents call takes no argument, and its result is
                // discarded.
                this.emitter.G.collectEvents();
                this.emitter.q();
                return;
            }
            case 1: {
                // Differs from code 0 by calling o() before ':', by running q() and Emitter.a
                // without any scalar-style test, and by passing the current event to
                // G.collectEvents.
                this.emitter.o();
                this.emitter.p(":", true, false, true);
                this.emitter.e = this.emitter.G.collectEventsAndPoll(this.emitter.e);
                this.emitter.q();
                this.emitter.e = this.emitter.F.collectEventsAndPoll(this.emitter.e);
                Emitter.a(this.emitter);
                this.emitter.b.push(new NodeEmitterState(this.emitter, false, 0));
                Emitter.b(this.emitter, false, true, false);
                this.emitter.G.collectEvents(this.emitter.e);
                this.emitter.q();
                return;
            }
            case 2: {
                // F is polled and Emitter.a runs before the check, so a DocumentEndEvent must be
                // the event left afterwards; anything else throws.
                this.emitter.e = this.emitter.F.collectEventsAndPoll(this.emitter.e);
                Emitter.a(this.emitter);
                if (!(this.emitter.e instanceof DocumentEndEvent)) {
                    throw new EmitterException("expected DocumentEndEvent, but got " + this.emitter.e);
                }
                this.emitter.o();
                // An implicit end writes nothing between o() and the flush, while an explicit one
                // adds '...' and a further o().
                if (((DocumentEndEvent)this.emitter.e).getExplicit()) {
                    this.emitter.p("...", true, false, false);
                    this.emitter.o();
                }
                // The stream in a is flushed at each document end, and DocumentEmitterState is
                // installed with false, unlike the true used when code 6 starts the stream.
                this.emitter.a.flush();
                this.emitter.c = new DocumentEmitterState(this.emitter, false);
                return;
            }
            case 4: {
                // Codes 4 and 5 differ only in the last NodeEmitterState argument, 0 versus 1;
                // each builds a fresh state and runs it at once instead of installing it in c.
                new NodeEmitterState(this.emitter, true, 0).emit();
                return;
            }
            case 5: {
                new NodeEmitterState(this.emitter, true, 1).emit();
                return;
            }
            case 6: {
                // Code 6 is the code the stream-start check installs; it runs DocumentEmitterState
                // with true immediately.
                new DocumentEmitterState(this.emitter, true).emit();
                return;
            }
            case 7: {
                // A MappingEndEvent closes the mapping: g is restored from f, h drops by one, '}'
                // is written, and the top of b is popped into c.
                this.emitter.e = this.emitter.F.collectEventsAndPoll(this.emitter.e);
                Emitter.a(this.emitter);
                if (this.emitter.e instanceof MappingEndEvent) {
                    this.emitter.g = (Integer)this.emitter.f.pop();
                    this.emitter.h = this.emitter.h - 1;
                    this.emitter.p("}", false, false, false);
                    this.emitter.G.collectEvents();
                    this.emitter.q();
                    this.emitter.c = (EmitterState)this.emitter.b.pop();
                    return;
                }
                // Because && binds tighter than ||, x only qualifies the l > v test; p or q alone
                // is enough to call o().
                if (this.emitter.p || this.emitter.l > this.emitter.v && this.emitter.x || this.emitter.q) {
                    this.emitter.o();
                }
                // When p is clear and Emitter.c returns true, code 10 is pushed and Emitter.b gets
                // true as its last flag; otherwise '?' is written and code 11 is pushed.
                if (!this.emitter.p && Emitter.c(this.emitter)) {
                    this.emitter.b.push(new EmitterStateHandler(this.emitter, 10));
                    Emitter.b(this.emitter, false, true, true);
                    return;
                }
                this.emitter.p("?", true, false, false);
                this.emitter.b.push(new EmitterStateHandler(this.emitter, 11));
                Emitter.b(this.emitter, false, true, false);
                return;
            }
            case 8: {
                // Code 8 does not poll F before this check; a SequenceEndEvent closes with ']' the
                // same way code 7 closes with '}'.
                if (this.emitter.e instanceof SequenceEndEvent) {
                    this.emitter.g = (Integer)this.emitter.f.pop();
                    this.emitter.h = this.emitter.h - 1;
                    this.emitter.p("]", false, false, false);
                    this.emitter.G.collectEvents();
                    this.emitter.q();
                    this.emitter.c = (EmitterState)this.emitter.b.pop();
                    return;
                }
                // A comment event goes to F, then Emitter.a runs and the handler returns without
                // touching b or c.
                if (this.emitter.e instanceof CommentEvent) {
                    this.emitter.F.collectEvents(this.emitter.e);
                    Emitter.a(this.emitter);
                    return;
                }
                // This condition is the exact negation of the o() test in code 7, so both branches
                // push code 12 and call Emitter.b alike; the only difference is the o() call.
                if (!this.emitter.p && (this.emitter.l <= this.emitter.v || !this.emitter.x) && !this.emitter.q) {
                    this.emitter.b.push(new EmitterStateHandler(this.emitter, 12));
                    Emitter.b(this.emitter, false, false, false);
                    this.emitter.e = this.emitter.G.collectEvents(this.emitter.e);
                    this.emitter.q();
                    return;
                }
                this.emitter.o();
                this.emitter.b.push(new EmitterStateHandler(this.emitter, 12));
                Emitter.b(this.emitter, false, false, false);
                this.emitter.e = this.emitter.G.collectEvents(this.emitter.e);
                this.emitter.q();
                return;
            }
            case 9: {
                // On a MappingEndEvent, p adds a ',' and an o() before '}', and q adds another
                // o(), in that order.
                if (this.emitter.e instanceof MappingEndEvent) {
                    this.emitter.g = (Integer)this.emitter.f.pop();
                    this.emitter.h = this.emitter.h - 1;
                    if (this.emitter.p) {
                        this.emitter.p(",", false, false, false);
                        this.emitter.o();
                    }
                    if (this.emitter.q) {
                        this.emitter.o();
                    }
                    this.emitter.p("}", false, false, false);
                    this.emitter.G.collectEvents();
                    this.emitter.q();
                    this.emitter.c = (EmitterState)this.emitter.b.pop();
                    return;
                }
                // For any other event a ',' is written before F is polled, followed by the same
                // o() test and key dispatch as code 7.
                this.emitter.p(",", false, false, false);
                this.emitter.e = this.emitter.F.collectEventsAndPoll(this.emitter.e);
                Emitter.a(this.emitter);
                if (this.emitter.p || this.emitter.l > this.emitter.v && this.emitter.x || this.emitter.q) {
                    this.emitter.o();
                }
                if (!this.emitter.p && Emitter.c(this.emitter)) {
                    this.emitter.b.push(new EmitterStateHandler(this.emitter, 10));
                    Emitter.b(this.emitter, false, true, true);
                    return;
                }
                this.emitter.p("?", true, false, false);
                this.emitter.b.push(new EmitterStateHandler(this.emitter, 11));
                Emitter.b(this.emitter, false, true, false);
                return;
            }
            case 10: {
                // Codes 10 and 11 both push code 9, so the next pop of b into c lands in code 9.
                this.emitter.p(":", false, false, false);
                this.emitter.e = this.emitter.G.collectEventsAndPoll(this.emitter.e);
                this.emitter.q();
                this.emitter.b.push(new EmitterStateHandler(this.emitter, 9));
                Emitter.b(this.emitter, false, true, false);
                this.emitter.G.collectEvents(this.emitter.e);
                this.emitter.q();
                return;
            }
            case 11: {
                // Unlike the other o() tests in this class, l > v counts here without x.
                if (this.emitter.p || this.emitter.l > this.emitter.v || this.emitter.q) {
                    this.emitter.o();
                }
                this.emitter.p(":", true, false, false);
                this.emitter.e = this.emitter.G.collectEventsAndPoll(this.emitter.e);
                this.emitter.q();
                this.emitter.b.push(new EmitterStateHandler(this.emitter, 9));
                Emitter.b(this.emitter, false, true, false);
                this.emitter.G.collectEvents(this.emitter.e);
                this.emitter.q();
                return;
            }
            case 12: {
                // Unlike code 9, p and q are exclusive here (else if), and q is tested again after
                // ']' and q() to add a trailing o().
                if (this.emitter.e instanceof SequenceEndEvent) {
                    this.emitter.g = (Integer)this.emitter.f.pop();
                    this.emitter.h = this.emitter.h - 1;
                    if (this.emitter.p) {
                        this.emitter.p(",", false, false, false);
                        this.emitter.o();
                    } else if (this.emitter.q) {
                        this.emitter.o();
                    }
                    this.emitter.p("]", false, false, false);
                    this.emitter.G.collectEvents();
                    this.emitter.q();
                    if (this.emitter.q) {
                        this.emitter.o();
                    }
                    this.emitter.c = (EmitterState)this.emitter.b.pop();
                    return;
                }
                // Here the result of F.collectEvents replaces e, whereas code 8 discards that
                // result and also calls Emitter.a.
                if (this.emitter.e instanceof CommentEvent) {
                    this.emitter.e = this.emitter.F.collectEvents(this.emitter.e);
                    return;
                }
                // Code 12 pushes itself again before Emitter.b, so a later pop returns to code 12
                // until a SequenceEndEvent closes the sequence.
                this.emitter.p(",", false, false, false);
                Emitter.a(this.emitter);
                if (this.emitter.p || this.emitter.l > this.emitter.v && this.emitter.x || this.emitter.q) {
                    this.emitter.o();
                }
                this.emitter.b.push(new EmitterStateHandler(this.emitter, 12));
                Emitter.b(this.emitter, false, false, false);
                this.emitter.e = this.emitter.G.collectEvents(this.emitter.e);
                this.emitter.q();
                return;
            }
            case 13: {
                // Any event that reaches code 13 is an error.
                throw new EmitterException("expecting nothing, but got " + this.emitter.e);
            }
            case 3: 
        }
        // Code 3: Emitter.a runs whenever F is non-empty after polling. A DocumentEndEvent then
        // runs code 2 at once; otherwise code 2 is pushed and Emitter.b is called with true as its
        // first flag.
        this.emitter.e = this.emitter.F.collectEventsAndPoll(this.emitter.e);
        if (!this.emitter.F.isEmpty()) {
            Emitter.a(this.emitter);
            if (this.emitter.e instanceof DocumentEndEvent) {
                new EmitterStateHandler(this.emitter, 2).emit();
                return;
            }
        }
        this.emitter.b.push(new EmitterStateHandler(this.emitter, 2));
        Emitter.b(this.emitter, true, false, false);
    }
}
