package anim.operations.exact;

import anim.actors.Msg;
import anim.operations.ExecutionActor;
import anim.operations.Operation;
import anim.operations.OperationException;

/**
 * Runs the children one after another. currentOp is the child to run next; it equals the list size
 * once all have run.
 */
public class SequentialExAct extends AnimationExAct{

    /**
     * -1 means no operation has been added yet.
     */
    private int currentOp = -1;

    public SequentialExAct() {
        super("SequentialExAct");
        }

    public void advance() {
        // Each child must report DONE before the next one starts. A message other than DONE is
        // requeued, and currentOp stays on the interrupted child so a later call resumes there.
        while (currentOp >= 0 && currentOp < operationList.size()) {
            ((Operation)operationList.get(currentOp)).actor
                .post(new Msg(ExecutionActor.ADVANCE));
            Msg msg = accept();
            if (msg.getSym() != ExecutionActor.DONE) {
                requeue(msg);
                return;
                }
            msg.reply();
            currentOp++ ;
            }
        }

    public void advanceOne(){
        if(currentOp >= 0 && currentOp < operationList.size()){
            ((Operation)operationList.get(currentOp)).actor
                .post(new Msg(ExecutionActor.ADVANCE));
            Msg msg = accept();
            // Unlike advance, the DONE here is not replied to.
            if(msg.getSym() == ExecutionActor.DONE)
                currentOp++;
            else
                requeue(msg);
            }
        }

    /** append an operation to the list of operations that form this
        sequential animation.
        If there is no current operation yet, the newly added operation
        becomes the currentOp. Otherwise the new operation is added just
        after the current one in the list.
    */
    public void append(Operation o) {
        // An operation can belong to only one parent. It takes this sequence's papa, not this
        // sequence itself.
        if(o.papa != null)
            throw new OperationException("Operation already nested");
        o.papa = papa;
        if (currentOp < 0) {
            currentOp = 0;
            operationList.add(0, o);
            }
        else  {
            // Placed right after the current operation, so it runs next.
            operationList.add(currentOp+1, o);
            }
        }

    public void back(){
        // When past the end, or when the current child is already at its start, back up one child
        // first; at index 0 there is nothing to undo.
        if (currentOp >= operationList.size()
                || ((Operation)operationList.get(currentOp)).atBegin())
            if (currentOp == 0) return;
            else // else go to next operation back
                currentOp -= 1;
        while (currentOp >= 0) {
            ((Operation)operationList.get(currentOp)).actor
                .post (new Msg(ExecutionActor.BACK));
            Msg msg = accept();
            if(msg.getSym() != ExecutionActor.DONE) {
                requeue(msg);
                return;
                }
            currentOp -= 1;
            }
        // The loop leaves currentOp at -1, so it is reset to the first child.
        currentOp = 0 ;
        atBegin = true;
        }

    public void backOne() {
        if (currentOp >= operationList.size()
            || ((Operation)operationList.get(currentOp)).atBegin())
            if (currentOp == 0) return;
            else // else go to next operation back
                currentOp -= 1;
        ((Operation)operationList.get(currentOp)).actor
            .post (new Msg(ExecutionActor.BACK));
        Msg msg = accept();
        // The whole sequence is at its beginning only once the first child has finished going
        // back.
        if((currentOp == 0) && (msg.getSym() == ExecutionActor.DONE))
            atBegin = true;
        if(msg.getSym() != ExecutionActor.DONE) requeue(msg);
        }

    public int getCurrent() { return currentOp; }

    public Operation getCurrentOp() {
        if(currentOp < 0 || currentOp >= operationList.size()) return null;
        return (Operation)operationList.get(currentOp);
        }

    /** insert a new operation inside the list of operations of this
        sequence. The new operation is inserted just before the current
        one. If there is no current operation yet, the index becomes 0.
    */
    public void insert(Operation o) {
        // Because the new operation is placed at currentOp, it becomes the current one and the old
        // one moves up by one.
        if (currentOp < 0) currentOp = 0;
        if(o.papa != null)
            throw new OperationException("Operation already nested");
        o.papa = papa;
        operationList.add(currentOp, o);
        }

    public void pause() {
        if(currentOp >= operationList.size()) return;
        if (currentOp >= 0)
            ((Operation)operationList.get(currentOp)).actor
                .call(new Msg (ExecutionActor.PAUSE));
        }

    public void play() {
        while (currentOp >= 0 && currentOp < operationList.size()) {
            ((Operation)operationList.get(currentOp)).actor
                .post(new Msg(ExecutionActor.PLAY));
            Msg msg = accept();
            if (msg.getSym() != ExecutionActor.DONE) {
                requeue(msg);
                return;
                }
            msg.reply();
            currentOp++ ;
            }
        }

    public void playOne(){
        if(currentOp >= 0 && currentOp < operationList.size()){
            ((Operation)operationList.get(currentOp)).actor
                .post(new Msg(ExecutionActor.PLAY));
            Msg msg = accept();
            if(msg.getSym() == ExecutionActor.DONE)
                currentOp++;
            else
                requeue(msg);
            }
        }

    public void playRev() {
        if (currentOp >= operationList.size()
                || ((Operation)operationList.get(currentOp)).atBegin())
            if (currentOp == 0) return;
            else // else go to next agent back
                currentOp -= 1;
        while (currentOp >= 0) {
            ((Operation)operationList.get(currentOp)).actor
                .post (new Msg(ExecutionActor.PLAYREV));
            Msg msg = accept();
            if (msg.getSym() != ExecutionActor.DONE) {
                requeue(msg);
                return;
                }
            msg.reply();
            currentOp-- ;
            }
        currentOp = 0 ;
        atBegin = true;
        }

    public void playRevOne() {
        if (currentOp >= operationList.size()
                || ((Operation)operationList.get(currentOp)).atBegin())
            if (currentOp == 0) return;
            else // else go to next agent back
                currentOp -= 1;
        if (currentOp >= 0) {
            ((Operation)operationList.get(currentOp)).actor
                .post (new Msg(ExecutionActor.PLAYREV));
            Msg msg = accept();
            if(msg.getSym() != ExecutionActor.DONE) requeue(msg);
            if((currentOp == 0) && (msg.getSym() == ExecutionActor.DONE))
                atBegin = true;
            }
        }

    public void push(Operation o) {
        if (currentOp < 0) currentOp = 0;
        if(o.papa != null)
            throw new OperationException("Operation already nested");
        o.papa = papa;
        // currentOp moves up with the operations it passed, so it keeps indexing the same one.
        operationList.add(0, o);
        if (currentOp > 0) currentOp++;
        }

    public void put(Operation o) {
        if (currentOp < 0) currentOp = 0;
        if(o.papa != null)
            throw new OperationException("Operation already nested");
        o.papa = papa;
        operationList.add(o);
        }

    /** Replaces the current operation with the given one. */
    public void replace(Operation o) {
        // With no current operation there is nothing to replace. The replaced operation is
        // detached so it can be nested elsewhere.
        if(currentOp < 0) return;
        if(o.papa != null)
            throw new OperationException("Operation already nested");
        ((Operation)operationList.get(currentOp)).papa = null;
        o.papa = papa;
        operationList.set(currentOp, o);
        }

    /** Stops every operation from the current one back to the first,
        and sets this sequence back to its beginning.
    */
    public void stop(){
        // When past the end, stopping starts from the last child. Each child is stopped by a
        // synchronous call, going back to the first.
        if(currentOp >= operationList.size()) currentOp--;
        while (currentOp >= 0) {
            ((Operation)operationList.get(currentOp)).actor
                .call (new Msg(ExecutionActor.STOP));
            currentOp -= 1 ;
            }
        // currentOp ends at 0 even when the list is empty.
        currentOp = 0;
        atBegin = true;
        }
    }
