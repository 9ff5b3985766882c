#!/usr/bin/env bash
# Recomputes build/excluded.txt from an empty list: compiles, adds every first-commit file that the compilers
# report an error in, and repeats until the build compiles. Errors outside src/main/java stop it.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
list=build/excluded.txt
header="# The first commit's files (under src/main/java) that do not compile yet. It only shrinks."
tmp=$(mktemp)
: > "$tmp"
for round in $(seq 1 60); do
  { echo "$header"; sort -u "$tmp"; } > "$list"
  log=target/recompute-$round.log
  mkdir -p target
  rm -rf target/classes
  mvn -o -q -B compile > "$log" 2>&1 && { echo "compiles after $round rounds; $(grep -vc '^#' "$list") files left out"; rm -f "$tmp"; exit 0; }
  new=$(grep -E '^\[ERROR\] ' "$log" | sed -nE 's#^\[ERROR\] (file://)?'"$root"'/target/src-filtered/([^:]+\.(java|kt)):.*#\2#p' | sort -u)
  other=$(grep -E '^\[ERROR\] (file://)?/' "$log" | grep -v "$root/target/src-filtered/" | head -n 5)
  if [ -z "$new" ]; then echo "errors outside the first commit's files:"; grep -E '^\[ERROR\]' "$log" | head -n 30; exit 1; fi
  [ -n "$other" ] && echo "also errors outside src/main/java: $other"
  echo "round $round: $(echo "$new" | wc -l) more files left out"
  echo "$new" >> "$tmp"
done
echo "no fixpoint after 60 rounds"; exit 1
