/*
 * Rewrites layout trees through one visitor class whose integer mode picks one of four behaviours,
 * with the untyped fields stack and state holding different objects in each mode. applyPasses
 * collects candidate markers into six id-keyed buckets. When the root record itself is visited as
 * a path end or an assignment, it moves each bucket's sorted candidate content under the root
 * child marker whose id matches. transformPath rebuilds a path by keeping a matrix stack and an
 * output-path stack in step, baking the accumulated matrix into copied guards, declarations, loads
 * and invokes. Mode 1 unions declaration bounds, and mode 3 forwards visits to a delegate while
 * tracking combined scopes.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.Assignment;
import app.io.Block;
import app.io.Bounds2;
import app.io.Child;
import app.io.Declaration;
import app.io.Guard;
import app.io.Invoke;
import app.io.Jump;
import app.io.Label;
import app.io.LayoutOptions;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.Literal;
import app.io.Load;
import app.io.Marker;
import app.io.MathUtil;
import app.io.Matrix2;
import app.io.NodeStack;
import app.io.Path2;
import app.io.Return;
import app.io.ScopeProvider;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each visit method switches on mode, and a mode without a case does nothing or falls back to the
 * inherited MathUtil handling. Callers must set stack and state to the types each mode casts them
 * to before accept runs.
 */
final public class RewriteVisitor extends MathUtil
{
   // Mode 0: sorts the candidates of the visited markers into buckets and relinks them below the root record.
   // Mode 1: accumulates the bounds of the visited declarations.
   // Mode 2: copies a path, applying the stacked scope matrices to the copied nodes.
   // Mode 3: forwards every visit to the visitor held in state, tracking the scope matrices.

   public final int mode;

   /**
    * Mode 0: the root LayoutRecord whose own visit triggers relinking. Modes 2 and 3: a NodeStack
    * of Matrix2 whose top is the accumulated matrix. Mode 1: the LayoutOptions used to measure
    * declarations.
    */
   public Object stack;
   /**
    * Mode 0: the map from bucket id to candidate list. Mode 1: the running Bounds2 union. Mode 2:
    * a NodeStack of output Path2 whose top is the current parent. Mode 3: the MathUtil delegate
    * that receives forwarded visits.
    */
   public Object state;

   /**
    * The six keys are exactly the bucket values visitMarker can choose, so each candidate has a
    * list to land in. relinkNodes reads the same keys as marker ids, so a root child marker with
    * any other id is left untouched.
    */
   public static void applyPasses(LayoutRecord pRecord) {
      RewriteVisitor vis = new RewriteVisitor(0);
      vis.stack = pRecord;
      HashMap<Integer, ArrayList<Candidate>> buckets = new HashMap<Integer, ArrayList<Candidate>>();
      vis.state = buckets;
      ArrayUtils.put(buckets, 524288, new ArrayList<Candidate>());
      ArrayUtils.put(buckets, 1048576, new ArrayList<Candidate>());
      ArrayUtils.put(buckets, 2097152, new ArrayList<Candidate>());
      ArrayUtils.put(buckets, 4194304, new ArrayList<Candidate>());
      ArrayUtils.put(buckets, 8388608, new ArrayList<Candidate>());
      ArrayUtils.put(buckets, 16777216, new ArrayList<Candidate>());
      // The record is changed in place; nothing is returned.
      pRecord.accept(vis);
   }

   /**
    * The two stacks move together: each path start pushes one matrix and one output path, and each
    * path end pops one of each.
    */
   public static Path2 transformPath(Path2 pPath) {
      RewriteVisitor vis = new RewriteVisitor(2);
      NodeStack paths = new NodeStack();
      vis.state = paths;
      NodeStack scopes = new NodeStack();
      vis.stack = scopes;
      // Seed matrix that every pushScope copies before combining a node's own scope.
      scopes.push(new Matrix2());
      // Fresh root output path: copies made during traversal are attached beneath it, and it is
      // what this method returns once the stacks unwind.
      paths.push(new Path2());
      pPath.accept(vis);
      return vis.peekPath();
   }

   @Override
   public boolean visitMarker(Marker pMarker) {
      switch (mode) {
         case 0:
            // Only markers with this id are inspected; any other marker, or one whose payload is
            // not a Candidate on a special line, returns true.
            if (pMarker.id == 33554432) {
               // ---
               // Sort the special line candidates into buckets by kind and priority
               Candidate candidate = Candidate.class.isInstance(pMarker.payload) ? (Candidate) pMarker.payload : null;
               if (candidate != null && candidate.line.isSpecialLine()) {
                  Context2 context = (Context2) candidate.line.payload;
                  // Loop layouts use the upper three keys and all other layouts use the lower
                  // three. Within each group, a negative priority picks the first key, and a zero
                  // priority with an empty layout on a non-fixed context picks the second.
                  // Everything else picks the third; for example, a non-loop candidate with
                  // priority 0 but a non-empty layout lands in 2097152.
                  int bucket = (context.getLayoutKind() instanceof LoopKind)
                              ? (candidate.getPriority() < 0)
                                 ? 4194304
                                 : (candidate.getPriority() == 0) && candidate.getLayout().isEmpty() && (!LayoutEngine.isFixed((Context2) candidate.line.payload))
                                    ? 8388608
                                    : 16777216
                              : (candidate.getPriority() < 0)
                                    ? 524288
                                    : (candidate.getPriority() == 0) && candidate.getLayout().isEmpty() && (!LayoutEngine.isFixed((Context2) candidate.line.payload))
                                          ? 1048576
                                          : 2097152;
                  ListUtil.add(((HashMap<Integer, ArrayList<Candidate>>) state).get(bucket), candidate);
                  // A bucketed candidate is the only case in mode 0 that returns false.
                  return false;
               }
            }
            return true;
         case 3:
            // The delegate's boolean result is returned unchanged.
            return ((MathUtil) state).visitMarker(pMarker);
         default:
            return super.visitMarker(pMarker);
      }
   }

   @Override
   public void visitLiteral(Literal lit) {
      // In every other mode literals fall back to the inherited handling.
      if (mode == 3) {
         ((MathUtil) state).visitLiteral(lit);
      }
      else {
         super.visitLiteral(lit);
      }
   }

   @Override
   public void visitPathStart(Path2 pPath) {
      switch (mode) {
         case 2: {
            // The path scope is folded into the top matrix, and the new top is what the copied
            // guard is transformed by. The output path gets no scope assigned here, since the
            // matrix is baked into its contents.
            pushScope(pPath.scope);
            Path2 path = new Path2();
            Guard original = pPath.guard;
            Guard copy;
            if (original == null) {
               copy = null;
            }
            else {
               copy = original.copy();
               copy.apply((Matrix2)((NodeStack)stack).peek());
            }
            path.guard = copy;
            LayoutRecord top = peekPath();
            path.parent = top;
            ListUtil.add(top.children, path);
            ((NodeStack)state).push(path);
            break;
         }
         case 3: {
            ((MathUtil) state).visitPathStart(pPath);
            Matrix2 scope = pPath.scope;
            // Missing or empty scopes push nothing, and visitPathEnd tests the same condition
            // before popping. The matrix stack stays balanced as long as a path's scope is not
            // changed between its start and end.
            if (scope != null && !scope.isEmpty()) {
               // Unlike pushScope in mode 2, mode 3 appends the path scope after the accumulated
               // matrix instead of inserting it at the front.
               Matrix2 combined = peekScope().copy();
               combined.append(scope);
               ((NodeStack)stack).push(combined);
            }
            break;
         }
      }
   }

   @Override
   public void visitPathEnd(Path2 pPath) {
      switch (mode) {
         case 0:
            // Only the end of the root record triggers relinking, so nested paths never relink.
            if (pPath == stack) {
               relinkNodes(pPath);
            }
            break;
         case 2:
            ((NodeStack)state).pop();
            ((NodeStack)stack).pop();
            break;
         case 3:
            Matrix2 scope = pPath.scope;
            // The pop happens before forwarding, mirroring visitPathStart, which forwards before
            // pushing.
            if (scope != null && !scope.isEmpty()) {
               ((NodeStack)stack).pop();
            }
            ((MathUtil) state).visitPathEnd(pPath);
            break;
      }
   }

   @Override
   public void visitAssignment(Assignment pAssignment) {
      switch (mode) {
         case 0:
            // An Assignment root relinks here, as a Path2 root does in visitPathEnd.
            if (pAssignment == stack) {
               relinkNodes(pAssignment);
            }
            break;
         case 3:
            ((MathUtil) state).visitAssignment(pAssignment);
      }
   }

   // ---
   // Replace the children of every marker below pNode with the content of its sorted candidates.
   public void relinkNodes(LayoutRecord pNode) {
      // Only direct children of pNode are scanned. A marker is filled only when its id matches a
      // bucket key holding at least one candidate.
      for (int i = 0 ; i < pNode.children.size() ; i++) {
         Child child = pNode.getChild(i);
         Marker marker = Marker.class.isInstance(child) ? (Marker) child : null;
         if (marker != null) {
            HashMap<Integer, ArrayList<Candidate>> buckets = (HashMap<Integer, ArrayList<Candidate>>) state;
            Integer id = marker.id;
            ArrayList<Candidate> candidates = buckets.containsKey(id) ? buckets.get(id) : null;
            if (candidates != null && candidates.size() > 0) {
               // Sorting fixes the order in which contents are appended to the marker.
               Sorter.sort(candidates);
               ArrayList<Child> parms = new ArrayList<Child>();
               for (Candidate o : candidates) {
                  o.marker.children.size();
                  Marker target = o.marker;
                  // Each candidate contributes the first child of its own marker, and that marker
                  // is then detached from its parent.
                  Child content = target.getChild(0);
                  // Only fixed layouts can get a scope wrapper; the content of any other layout is
                  // moved as it is.
                  if (o.getLayout().isFixed()) {
                     Path2 src = o.origin;
                     // Wrap the target content in a path carrying the scope of the origin
                     Matrix2 scope = collectScope(src.parent);
                     if (scope != null && !scope.isEmpty()) {
                        Path2 circular = new Path2();
                        circular.scope = scope;
                        circular.addChild(content);
                        if (o.nodes != null) {
                           if (!o.guarded) {
                              circular.setChildren(o.nodes);
                           }
                           else {
                              // Add the stored nodes below a guard built from the scope of the origin
                              Path2 guarded = new Path2();
                              // The inner path gets a fresh Matrix2 as its scope, and its guard is
                              // built from the anchor transformed by the origin's own scope.
                              guarded.scope = new Matrix2();
                              ScopeProvider provider = ScopeProvider.class.isInstance(src) ? (ScopeProvider) src : null;
                              guarded.guard = Guard.of(provider.scope().transform(o.anchor));
                              guarded.setChildren(o.nodes);
                              guarded.parent = circular;
                              ListUtil.add(circular.children, guarded);
                           }
                        }
                        content = circular;
                     }
                  }
                  // Only the content survives, moved under the root marker; the candidate's marker
                  // leaves the tree.
                  target.parent.removeAt(target.parent.children.indexOf(target));
                  target.parent = null;
                  ListUtil.add(parms, content);
               }
               // The marker's children are replaced by the collected contents in sorted order.
               marker.setChildren(parms);
            }
         }
      }
   }

   // ---
   // Combine the scopes of pNode and its ancestors below the root record.
   public Matrix2 collectScope(LayoutRecord pNode) {
      // Recursion stops at the root record and returns null, so the root's scope never enters the
      // result. pNode must be the root or lie below it, since a null parent on the way up would be
      // dereferenced.
      if (pNode == stack) {
         return null;
      }
      Matrix2 combined = collectScope(pNode.parent);
      ScopeProvider provider = ScopeProvider.class.isInstance(pNode) ? (ScopeProvider) pNode : null;
      if (provider != null) {
         Matrix2 own = provider.scope();
         if (own != null) {
            if (combined == null) {
               // With no ancestor scope, the node's own matrix is returned directly, not a copy.
               return own;
            }
            // Copying first leaves the ancestor's matrix unchanged; ancestor scopes come first and
            // this scope is appended. Example: root > A(scope a) > B(scope b) yields a copy of a
            // with b appended.
            combined = combined.copy();
            combined.append(own);
         }
      }
      return combined;
   }

   @Override
   public void visitBlock(Block pBlock) {
      if (mode == 3) {
         ((MathUtil) state).visitBlock(pBlock);
      }
   }

   @Override
   public void visitLabel(Label pLabel) {
      if (mode == 3) {
         ((MathUtil) state).visitLabel(pLabel);
      }
   }

   @Override
   public void visitLabelEnd(Label pLabel) {
      if (mode == 3) {
         ((MathUtil) state).visitLabelEnd(pLabel);
      }
   }

   @Override
   public void visitDeclaration(Declaration pDeclaration) {
      switch (mode) {
         case 2: {
            // The declaration has no end visit to pop this entry, so it is popped at the end of
            // this case. The copy's scope is replaced by the full accumulated matrix rather than
            // its own.
            pushScope(pDeclaration.scope);
            // Provide a copy of the current declaration
            app.io.Declaration declCopy = pDeclaration.copy();
            Guard copy = null;
            declCopy.scope = null;
            // Adjust the guard of the copy to the active matrix
            Guard original = declCopy.guard;
            if (original != null) {
               copy = original.copy();
               copy.apply((Matrix2)((NodeStack)stack).peek());
            }
            declCopy.guard = copy;
            declCopy.setScope((Matrix2)((NodeStack)stack).peek());
            LayoutRecord top = peekPath();
            declCopy.parent = top;
            ListUtil.add(top.children, declCopy);
            ((NodeStack)stack).pop();
            break;
         }
         case 3:
            ((MathUtil) state).visitDeclaration(pDeclaration);
            break;
         case 1: {
            // The value is cleared on the copy before measuring, so the bounds exclude it.
            app.io.Declaration declCopy = pDeclaration.copy();
            declCopy.value = null;
            app.io.Bounds2 bounds = ((app.io.LayoutOptions)stack).layoutOf(declCopy);
            // state must already hold a Bounds2. While it equals Bounds2.EMPTY, the first measured
            // bounds replace it; after that, each new bounds is unioned in.
            state = app.io.Bounds2.isSame(((app.io.Bounds2)state), app.io.Bounds2.EMPTY) ? bounds : app.io.Bounds2.union(((app.io.Bounds2)state), bounds);
            break;
         }
      }
   }

   // Add a load node at the location given by the active matrix
   @Override
   public void visitLoad(Load pLoad) {
      switch (mode) {
         case 2: {
            // The key is mapped through the accumulated matrix. The new Load takes the transformed
            // x and y but keeps the original width and height.
            Bounds2 position = ((Matrix2)((NodeStack)stack).peek()).transform(pLoad.getKey());
            Load load = new Load(position.getX(), position.getY(), pLoad.width, pLoad.height);
            LayoutRecord top = peekPath();
            load.parent = top;
            ListUtil.add(top.children, load);
            break;
         }
         case 3:
            ((MathUtil) state).visitLoad(pLoad);
            break;
      }

   }

   @Override
   public void visitJump(Jump pJump) {
      if (mode == 3) {
         ((MathUtil) state).visitJump(pJump);
      }
   }

   @Override
   public void visitReturn(Return pReturn) {
      if (mode == 3) {
         ((MathUtil) state).visitReturn(pReturn);
      }
   }

   @Override
   public void visitAssignmentEnd(Assignment pAssignment) {
      if (mode == 3) {
         ((MathUtil) state).visitAssignmentEnd(pAssignment);
      }
   }

   @Override
   public void visitBlockEnd(Block pBlock) {
      if (mode == 3) {
         ((MathUtil) state).visitBlockEnd(pBlock);
      }
   }

   @Override
   public void visitInvoke(Invoke pInvoke) {
      switch (mode) {
         case 2:
            // Like a declaration copy, the invoke copy takes the full accumulated matrix as its
            // scope.
            pushScope(pInvoke.scope);
            Invoke invokeCopy = (Invoke)pInvoke.copy();
            invokeCopy.scope = (Matrix2)((NodeStack)stack).peek();
            boolean set = (pInvoke.guard != null);
            // A guarded invoke is placed in a new path carrying the transformed guard. The copy's
            // guard is then cleared, so the guard appears only on the wrapper.
            if (set) {
               new ArrayList<Object>();
               Guard original = invokeCopy.guard;
               // Wrap the invoke in a path carrying its guard
               pushScope(null);
               Path2 path = new Path2();
               Guard copy;
               if (original == null) {
                  copy = null;
               }
               else {
                  copy = original.copy();
                  copy.apply((Matrix2)((NodeStack)stack).peek());
               }
               path.guard = copy;
               LayoutRecord top = peekPath();
               path.parent = top;
               ListUtil.add(top.children, path);
               ((NodeStack)state).push(path);
               invokeCopy.guard = null;
            }
            LayoutRecord top = peekPath();
            invokeCopy.parent = top;
            ListUtil.add(top.children, invokeCopy);
            // Undoes the wrapper's path and matrix entries, then pops the scope pushed at the
            // start of this case.
            if (set) {
               ((NodeStack)state).pop();
               ((NodeStack)stack).pop();
            }
            ((NodeStack)stack).pop();
            break;
         case 3:
            ((MathUtil) state).visitInvoke(pInvoke);
      }
   }

   /**
    * Copies the top matrix and inserts pMatrix at position 0, so a node's scope goes ahead of what
    * its ancestors built up; with null the copy is pushed unchanged. Each call needs one matching
    * pop.
    */
   public void pushScope(Matrix2 pMatrix) {
      Matrix2 m = ((Matrix2)((NodeStack)stack).peek()).copy();
      if (pMatrix != null) {
         m.insert(0, pMatrix);
      }
      ((NodeStack)stack).push(m);
   }
   public Matrix2 peekScope() {
      return (Matrix2)((NodeStack)stack).peek();
   }
   public Path2 peekPath() {
      return (Path2)((NodeStack)state).peek();
   }

   /**
    * The matrix stack is seeded here, but state must be set to the delegate before traversal,
    * because every forwarded visit casts it to MathUtil.
    */
   public RewriteVisitor() {
      super(11);
      mode = 3;
      NodeStack ms = new NodeStack();
      stack = ms;
      ms.push(new Matrix2());
   }

   /**
    * The specified mode dictates the operation of the visitor.
    * @param pMode the visitor mode
    */
   public RewriteVisitor(int pMode) {
      // No stack or state is created; callers such as applyPasses and transformPath set both
      // before accept.
      super(11);
      mode = pMode;
   }
}
