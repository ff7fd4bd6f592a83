#!/usr/bin/env bash
# stage-sources.sh SRC_DIR LIST OUT_DIR CLASSES_DIR
#  Copies the app's sources (SRC_DIR, Kotlin and Java together) to OUT_DIR, less the files named in LIST
#  (app/not-built.txt: the first commit's files not yet in the build, one path under SRC_DIR a line; '#' comments).
#  kotlinc and javac then compile OUT_DIR into CLASSES_DIR, which is emptied on each restage so that no class of
#  a file now left out stays behind. Skips itself when nothing changed.
set -euo pipefail
SRC=$1; LIST=$2; OUT=$3; CLASSES=$4
fp=$( (find "$SRC" -type f -printf '%p %s %T@\n' | sort; cat "$LIST" "$0") | sha1sum)
if [ -f "$OUT.fingerprint" ] && [ "$(cat "$OUT.fingerprint")" = "$fp" ] && [ -d "$OUT" ]; then
  echo "stage-sources: up to date"; exit 0
fi
rm -rf "$OUT" "$CLASSES"; mkdir -p "$OUT"
cp -a "$SRC/." "$OUT/"
n=0
while IFS= read -r f; do
  f=${f%%#*}; f=$(echo "$f" | xargs)
  [ -n "$f" ] || continue
  [ -e "$OUT/$f" ] || { echo "stage-sources: $f is listed but does not exist" >&2; exit 1; }
  rm -rf "$OUT/$f"; n=$((n+1))
done < "$LIST"
echo "$fp" > "$OUT.fingerprint"
echo "stage-sources: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) files staged, $n left out (see $LIST)"
